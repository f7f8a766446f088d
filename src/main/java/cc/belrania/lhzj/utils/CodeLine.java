/*
 * Reports where code is running by reading the current thread's stack. The four getters each read
 * a fixed entry of that stack. getCaller formats the file, class, method and line of its own
 * caller into one text block.
 */
package cc.belrania.lhzj.utils;

import android.text.SpannableStringBuilder;

public class CodeLine {
    /**
     * All four getters share this index, so they all read the same frame position of the array
     * getStackTrace returns.
     */
    private static int mStackIndex = 2;//堆栈跟踪元索引

    private static SpannableStringBuilder builder = new SpannableStringBuilder();

    public static String getFileName() {
        return Thread.currentThread().getStackTrace()[mStackIndex].getFileName();
    }

    public static String getClassName() {
        return Thread.currentThread().getStackTrace()[mStackIndex].getClassName();
    }

    public static String getMethodName() {
        return Thread.currentThread().getStackTrace()[mStackIndex].getMethodName();
    }

    public static int getLineNumber() {
        return Thread.currentThread().getStackTrace()[mStackIndex].getLineNumber();
    }

    // 得到调用堆栈
    public static String getCaller() {
        // The builder is static and shared, so it is cleared first; the returned string is a
        // separate copy, unaffected by later calls.
        builder.clear();
        StackTraceElement[] traceElements = (new Throwable()).getStackTrace();
        // Entry 0 of a new Throwable's trace is getCaller itself, so entry 1 is its caller; the
        // number printed after each label is always 1.
        StackTraceElement explorer = traceElements[1];
        builder.append(String.format("  FileName:%d\t%s\n", 1, explorer.getFileName()));
        builder.append(String.format(" ClassName:%d\t%s\n", 1, explorer.getClassName()));
        builder.append(String.format("MethodName:%d\t%s\n", 1, explorer.getMethodName()));
        builder.append(String.format("LineNumber:%d\t%s\n\n", 1, explorer.getLineNumber()));
        return builder.toString();
    }
}
