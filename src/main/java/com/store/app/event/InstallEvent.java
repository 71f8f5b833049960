/*
 * Plain carrier with three public, mutable string fields filled by the constructor; it has no
 * behaviour of its own.
 */
package com.store.app.event;

/**
 * EventBus event: a game was installed or updated (its package, installed version and name).
 */
public class InstallEvent {

	public String packageName;
	public String version;
	public String appName;

	public InstallEvent(String packageName, String version, String appName) {
		this.packageName = packageName;
		this.version = version;
		this.appName = appName;
	}
}
