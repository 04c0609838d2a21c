/*
 * Delivers a single Product and an optional BelvinoError over Binder. Each value travels as an int
 * presence flag, followed by the object's own parcel form only when the flag is 1. The Proxy
 * writes the product block first and the error block second, and the Stub reads them back in that
 * order before calling onResponse. Calls are one-way, so the sender gets nothing back from the
 * transaction.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Product;
import co.belvino.os.model.BelvinoError;

public interface IBelvinoProductListener extends IInterface {
    void onResponse(Product product, BelvinoError error) throws RemoteException;

    abstract class Stub extends Binder implements IBelvinoProductListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoProductListener";
        /**
         * Code shared by the Proxy and onTransact for onResponse; both sides must agree on it.
         */
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
             // Registering under DESCRIPTOR lets asInterface hand this object back unchanged to
             // callers in the same process.
             this.attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoProductListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A same-process binder gives back the registered object; a remote one gets a
                // Proxy that parcels each call.
                return (IBelvinoProductListener) (iin != null && iin instanceof IBelvinoProductListener ? (IBelvinoProductListener) iin : new Proxy(obj));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResponse: {
                    // Rejects the parcel unless it starts with this interface's token.
                    data.enforceInterface(DESCRIPTOR);

                    Product product;
                    // Flag 0 means the sender passed null and no Product fields follow, so nothing
                    // more is consumed for it.
                    if (0 != data.readInt()) {
                        product = Product.CREATOR.createFromParcel(data);
                    } else {
                        product = null;
                    }

                    BelvinoError error;

                    // This read must come after the product block. When the product flag was 1,
                    // the product's fields have already been consumed, so this int is the error
                    // flag.
                    if (0 != data.readInt()) {
                        error = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        error = null;
                    }

                    this.onResponse(product, error);

                    return true;
                }
                // Descriptor query: the name is written to reply and onResponse does not run.
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoProductListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onResponse(Product product, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Example: product present and error null writes 1, the product's fields, then
                    // 0; the Stub then reads 1, a Product, then 0 and passes null as the error.
                    if (product != null) {
                        _data.writeInt(1);
                        product.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 makes the call one-way: there is no reply parcel, and transact does
                    // not wait for onResponse to finish.
                    this.mRemote.transact(TRANSACTION_onResponse, _data, null, 1);
                } finally {
                    // Runs even if transact throws, so the pooled parcel is always returned.
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
