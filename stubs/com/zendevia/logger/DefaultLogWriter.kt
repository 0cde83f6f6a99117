// Stand-in for the app's logger package: each call writes one line, level, tag and message, to
// standard error, then the throwable's stack trace when there is one.
package com.zendevia.logger

interface LogTarget

interface DefaultLogWriter {
    val tag: String

    fun d(message: String, target: LogTarget? = null, throwable: Throwable? = null) = write("D", message, throwable)
    fun d(target: LogTarget? = null, throwable: Throwable? = null, messageProvider: () -> String) =
        write("D", messageProvider(), throwable)

    fun e(message: String, target: LogTarget? = null, throwable: Throwable? = null) = write("E", message, throwable)
    fun e(target: LogTarget? = null, throwable: Throwable? = null, messageProvider: () -> String) =
        write("E", messageProvider(), throwable)

    fun i(message: String, target: LogTarget? = null, throwable: Throwable? = null) = write("I", message, throwable)
    fun i(target: LogTarget? = null, throwable: Throwable? = null, messageProvider: () -> String) =
        write("I", messageProvider(), throwable)

    fun v(message: String, target: LogTarget? = null, throwable: Throwable? = null) = write("V", message, throwable)
    fun v(target: LogTarget? = null, throwable: Throwable? = null, messageProvider: () -> String) =
        write("V", messageProvider(), throwable)

    fun w(message: String, target: LogTarget? = null, throwable: Throwable? = null) = write("W", message, throwable)
    fun w(target: LogTarget? = null, throwable: Throwable? = null, messageProvider: () -> String) =
        write("W", messageProvider(), throwable)

    fun wtf(message: String, target: LogTarget? = null, throwable: Throwable? = null) = write("WTF", message, throwable)
    fun wtf(target: LogTarget? = null, throwable: Throwable? = null, messageProvider: () -> String) =
        write("WTF", messageProvider(), throwable)
}

private fun DefaultLogWriter.write(level: String, message: String, throwable: Throwable?) {
    System.err.println("$level/$tag: $message")
    throwable?.printStackTrace()
}
