/*
 * Plain record of one downloaded game; all fields are public and mutable, and the constructor sets
 * them together.
 */
package app.client.core.data;

/**
 * A game this app downloaded: package, name and the version installed (or offered, when it is
 * not installed).
 */
public class LocalGame {

	public String packageName;
	public String name;
	public String version;

	public LocalGame(String packageName, String name, String version) {
		this.packageName = packageName;
		this.name = name;
		this.version = version;
	}
}
