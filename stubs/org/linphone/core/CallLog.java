// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// CallLog, the history entry the core keeps for a call once it has ended.
package org.linphone.core;

public class CallLog {

    /** Success: the call was answered; Aborted: it ended before that. */
    public enum Status {
        Success, Aborted
    }

    private final Address remoteAddress;
    private final long startDate;
    private final Status status;
    private final int duration;

    CallLog(Address remoteAddress, long startDate, Status status, int duration) {
        this.remoteAddress = remoteAddress;
        this.startDate = startDate;
        this.status = status;
        this.duration = duration;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    /** Seconds since the epoch at which the call started. */
    public long getStartDate() {
        return startDate;
    }

    public Status getStatus() {
        return status;
    }

    /** Seconds the call lasted once answered. */
    public int getDuration() {
        return duration;
    }
}
