/*
 * Wraps a Wire protobuf message behind its mutable Builder. Subclasses supply the message and
 * builder classes, callers edit the builder, and each getData or toString builds a fresh snapshot.
 * The builder is created by reflection, through either the builder's no-arg constructor or its
 * constructor taking a message. Reflection failures are logged and swallowed. The builder then
 * keeps its previous value, which is null when the failure happens during construction.
 */
package unnamed;

import com.squareup.wire.Message;

import java.io.Serializable;

public abstract class CommonEntityObject<M extends Message, B extends Message.Builder> implements Serializable {

        private B builder;

        protected CommonEntityObject() {
                try {
                        // Calls the subclass's getBuilderClass while the object is still being
                        // constructed, so that method must return a constant and must not read
                        // subclass fields, which are not yet initialized.
                        this.builder = getBuilderClass().newInstance();
                } catch (Exception e) {
                        Logger.logError(e, "<CommonEntityObject> contract builder data but catch exception=" + e, new Object[0]);
                }
        }

        protected CommonEntityObject(M data) {
                // Same construction-time rule as above: setData calls both abstract class getters
                // before the subclass constructor body runs.
                setData(data);
        }

        protected CommonEntityObject(B builder) {
                this.builder = builder;
        }

        public B getBuilder() {
                return builder;
        }

        public void setData(M data) {
                try {
                        // Picks the builder constructor that takes the message type, so the new
                        // builder starts from data's field values; on failure the old builder
                        // stays in place.
                        builder = getBuilderClass().getConstructor(getMessageClass()).newInstance(data);
                } catch (Exception e) {
                        Logger.logError(e, "<setData> but catch exception=" + e, new Object[0]);
                }
        }

        public M getData() {
                // Builds a new message from the builder's current state on each call; the cast to
                // M is unchecked.
                return (M) builder.build();
        }

        protected abstract Class<M> getMessageClass();

        protected abstract Class<B> getBuilderClass();

        @Override
        public String toString() {
                return builder.build().toString();
        }
}
