// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Call, one outgoing call. It rings until accept() stands in for the remote side answering.
package org.linphone.core;

public class Call {

    public enum State {
        IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected, StreamsRunning,
        End, Released, Error
    }

    private final Core core;
    private final Address remoteAddress;
    private State state;
    private long connectedAt;
    private long endedAt;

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

    /** Hangs up: End, then Released. The call leaves the core's list before End is told. */
    public void terminate() {
        if (state == State.End || state == State.Released) {
            return;
        }
        endedAt = System.currentTimeMillis();
        core.removeCall(this);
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
