/*
 * Implements the shared DefaultLogWriter interface with the fixed tag "EnvironmentSettings". Each
 * log call is passed, together with this writer, to the matching helper in the interface's
 * DefaultImpls. Every level has two forms: one takes a Function0 that yields the message when
 * invoked, and the other takes a ready string. Both forms also take a log target and a throwable.
 */
package com.zendevia.environmentsettings.internal.log;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

/**
 * For Logging purposes
 */
public final class EnvironmentSettingsLogWriter implements DefaultLogWriter {

    @Override
    public final String getTag() {
        return "EnvironmentSettings";
    }

    @Override
    public final void d(LogTarget target, Throwable e, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.d(this, target, e, messageProvider);
    }

    @Override
    public final void d(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.d(this, message, target, e);
    }

    @Override
    public final void e(LogTarget target, Throwable e, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.e(this, target, e, messageProvider);
    }

    @Override
    public final void e(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.e(this, message, target, e);
    }

    @Override
    public final void i(LogTarget target, Throwable e, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.i(this, target, e, messageProvider);
    }

    @Override
    public final void i(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.i(this, message, target, e);
    }

    @Override
    public final void v(LogTarget target, Throwable e, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.v(this, target, e, messageProvider);
    }

    @Override
    public final void v(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.v(this, message, target, e);
    }

    @Override
    public final void w(LogTarget target, Throwable e, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.w(this, target, e, messageProvider);
    }

    @Override
    public final void w(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.w(this, message, target, e);
    }

    @Override
    public final void wtf(LogTarget target, Throwable e, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.wtf(this, target, e, messageProvider);
    }

    @Override
    public final void wtf(String message, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.wtf(this, message, target, e);
    }
}
