/*
 * Abstract value pairing a snapshot's source and payload with a long timestamp.
 */
package unnamed;

public abstract class SourceSnapshot {

    public abstract SnapshotSource getSource();

    public abstract SnapshotPayload getPayload();

    public abstract long getTimestamp();

}
