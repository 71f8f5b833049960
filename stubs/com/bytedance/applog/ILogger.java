/*
 * Plain stand-in for the ByteDance AppLog / OceanEngine attribution SDK (com.bytedance.applog,
 * RangersAppLog), an ad service no registry here serves: it takes the calls the app makes and
 * reports nothing.
 */
package com.bytedance.applog;

/** Receives the SDK's log lines. */
public interface ILogger {
    void log(String message, Throwable throwable);
}
