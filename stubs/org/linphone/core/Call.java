// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Call, one outgoing call. It rings until accept() stands in for the remote side answering.
package org.linphone.core;

public class Call {

    public enum State {
        IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected, StreamsRunning,
        Pausing, Paused, End, Released, Error
    }

    private final Core core;
    private final Address remoteAddress;
    private State state;
    private final long startedAt = System.currentTimeMillis();
    private long connectedAt;
    private long endedAt;
    private final StringBuilder sentDtmfs = new StringBuilder();

    Call(Core core, Address remoteAddress) {
        this.core = core;
        this.remoteAddress = remoteAddress;
    }

    public State getState() {
        return state;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    /** Answers a ringing call: Connected, then StreamsRunning. */
    public void accept() {
        if (state == State.OutgoingRinging || state == State.IncomingReceived) {
            connectedAt = System.currentTimeMillis();
            setState(State.Connected, "Connected");
            setState(State.StreamsRunning, "Streams running");
        }
    }

    /** Puts a running call on hold: Pausing, then Paused. 0 when done, -1 when the call is not running. */
    public int pause() {
        if (state != State.StreamsRunning) {
            return -1;
        }
        setState(State.Pausing, "Pausing call");
        setState(State.Paused, "Call paused");
        return 0;
    }

    /** Sends a DTMF tone (0-9, *, #, A-D) in a running call: 0 when sent, -1 otherwise. */
    public int sendDtmf(char dtmf) {
        if (state != State.StreamsRunning || "0123456789*#ABCD".indexOf(dtmf) < 0) {
            return -1;
        }
        sentDtmfs.append(dtmf);
        return 0;
    }

    /** The tones sent so far, as the remote side heard them (no such getter in liblinphone: for tests). */
    public String getSentDtmfs() {
        return sentDtmfs.toString();
    }

    /** Hangs up: End, then Released. The call leaves the core's list before End is told. */
    public void terminate() {
        if (state == State.End || state == State.Released) {
            return;
        }
        endedAt = System.currentTimeMillis();
        core.removeCall(this);
        core.addCallLog(new CallLog(remoteAddress, startedAt / 1000,
                connectedAt != 0 ? CallLog.Status.Success : CallLog.Status.Aborted, getDuration()));
        setState(State.End, "Call terminated");
        setState(State.Released, "Call released");
    }

    /** Seconds since the call was answered (0 if it never was), up to its end. */
    public int getDuration() {
        if (connectedAt == 0) {
            return 0;
        }
        return (int) (((endedAt != 0 ? endedAt : System.currentTimeMillis()) - connectedAt) / 1000);
    }

    void setState(State state, String message) {
        this.state = state;
        core.notifyCallState(this, state, message);
    }
}
