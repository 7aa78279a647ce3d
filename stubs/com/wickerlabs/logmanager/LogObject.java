// Stand-in for the call-log library com.wickerlabs.logmanager (wickerlabs CallLogs, not served):
// LogObject, one call-log row.
package com.wickerlabs.logmanager;

public class LogObject {

    private final String number;
    private final int duration;
    private final long date;

    LogObject(String number, int duration, long date) {
        this.number = number;
        this.duration = duration;
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    /** In seconds. */
    public int getDuration() {
        return duration;
    }

    /** When the call started, in ms since the epoch. */
    public long getDate() {
        return date;
    }
}
