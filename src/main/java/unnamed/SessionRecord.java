/*
 * Session key holding owner parameters, an encoder, byte metadata and an integer priority taken
 * from the constructor arguments. Only the owner and the metadata are exposed through overrides.
 */
package unnamed;

public final class SessionRecord extends SessionKey {
    public final ByteSequence metadata;
    public final KeyParameters owner;
    public final Integer priority;
    public final KeyEncoder config;

    public SessionRecord(KeyParameters owner, KeyEncoder payload, ByteSequence outgoingNonce, Integer incomingNonce, BuilderToken connectionStatus) {
        this.owner = owner;
        this.config = payload;
        this.metadata = outgoingNonce;
        this.priority = incomingNonce;
    }

    @Override
    public final KeyMaterial getOwner() {
        return this.owner;
    }

    @Override
    public final ByteSequence getMetadata() {
        return this.metadata;
    }
}
