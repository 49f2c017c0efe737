package unnamed;

/**
 * The parcel writer under the name the cloud messaging calls use.
 */
public final class MessagingParcels extends ParcelWriter {
}
