/*
 * Exposes the product lookup service as a Binder interface with thirteen void calls, each taking
 * some string or string-list arguments plus a listener. The Proxy turns each call into a one-way
 * transaction: it writes the interface token, then the arguments in declared order, then the
 * listener's binder, and sends them under that call's code. The Stub matches the code in
 * onTransact and reads the values back in the same order. It wraps the listener binder with the
 * matching listener type's asInterface and calls the abstract method. Nothing comes back in the
 * transaction itself; the implementation is handed only the listener to reply through.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Each method here needs a TRANSACTION_ code, a case in onTransact and a Proxy body, and all three
 * must agree on the code and on the argument order.
 */
public interface IBelvinoProductService extends IInterface {
    void getCatalog(String catalogId, IBelvinoProductCatalogListener listener) throws RemoteException;

    void getRegisterCatalog(IBelvinoProductCatalogListener listener) throws RemoteException;

    void getRegisterCatalogWithProducts(IBelvinoProductCatalogWithProductListener listener) throws RemoteException;

    void getRegisterCatalogWithProductsFromCloud(IBelvinoProductCatalogWithProductListener listener) throws RemoteException;

    void getRegisterCatalogFromCloud(IBelvinoProductCatalogListener listener) throws RemoteException;

    void getProduct(String productId, IBelvinoProductListener listener) throws RemoteException;

    void getProductBySku(String sku, IBelvinoProductListener listener) throws RemoteException;

    void getProductByUpc(String upc, IBelvinoProductListener listener) throws RemoteException;

    void getProducts(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException;

    void getProductsFromCloud(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException;

    void getCategories(String categoryId, List<String> categoryIds, IBelvinoProductCategoriesListener listener)
            throws RemoteException;

    void updateProduct(String businessId, String productId, IBelvinoProductListener listener) throws RemoteException;

    void getAllProducts(IBelvinoProductListListener listener) throws RemoteException;

    /**
     * Serving side: a subclass implements the thirteen methods, and onTransact decodes each
     * incoming parcel into one call.
     */
    abstract class Stub extends Binder implements IBelvinoProductService {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoProductService";
        /**
         * Codes run from 1 to 13, one per method, but are declared out of numeric order. Both
         * sides must use the same value for a call, so a code must not be reused or renumbered on
         * one side only.
         */
        static final int TRANSACTION_updateProduct = 12;
        static final int TRANSACTION_getCatalog = 1;
        static final int TRANSACTION_getRegisterCatalog = 2;
        static final int TRANSACTION_getRegisterCatalogWithProducts = 3;
        static final int TRANSACTION_getRegisterCatalogWithProductsFromCloud = 4;
        static final int TRANSACTION_getProduct = 6;
        static final int TRANSACTION_getRegisterCatalogFromCloud = 5;
        static final int TRANSACTION_getProductBySku = 7;
        static final int TRANSACTION_getProductByUpc = 8;
        static final int TRANSACTION_getProducts = 9;
        static final int TRANSACTION_getProductsFromCloud = 10;
        static final int TRANSACTION_getCategories = 11;
        static final int TRANSACTION_getAllProducts = 13;

        public Stub() {
            // After this, queryLocalInterface on this binder returns the Stub itself, which is how
            // asInterface spots a same-process caller.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoProductService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // In process, the registered Stub itself comes back and calls run without
                // parceling. Otherwise a Proxy wraps the binder. A null input gives null.
                return (IBelvinoProductService) (iin != null && iin instanceof IBelvinoProductService ? (IBelvinoProductService) iin : new Proxy(obj));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each handled case returns true after dispatch. Because the calls are one-way,
            // nothing is written to reply except in the descriptor query.
            switch (code) {
                case TRANSACTION_getCatalog:
                    // Checks the token the proxy wrote before any argument is read, so a parcel
                    // for another interface is rejected.
                    data.enforceInterface(DESCRIPTOR);
                    // Example: a proxy call getCatalog("c1", l) writes the token, "c1", then l's
                    // binder. Here the string is read first, and the binder becomes an
                    // IBelvinoProductCatalogListener proxy, so getCatalog("c1", proxy) runs on
                    // this side.
                    this.getCatalog(data.readString(), IBelvinoProductCatalogListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getRegisterCatalog:
                    data.enforceInterface(DESCRIPTOR);
                    // A proxy given a null listener writes a null binder, so asInterface yields
                    // null and the implementation receives a null listener.
                    this.getRegisterCatalog(IBelvinoProductCatalogListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getRegisterCatalogWithProducts:
                    data.enforceInterface(DESCRIPTOR);
                    this.getRegisterCatalogWithProducts(IBelvinoProductCatalogWithProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getRegisterCatalogWithProductsFromCloud:
                    data.enforceInterface(DESCRIPTOR);
                    this.getRegisterCatalogWithProductsFromCloud(IBelvinoProductCatalogWithProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getRegisterCatalogFromCloud:
                    data.enforceInterface(DESCRIPTOR);
                    this.getRegisterCatalogFromCloud(IBelvinoProductCatalogListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProduct:
                    data.enforceInterface(DESCRIPTOR);
                    // Same shape as getCatalog: one string, then the listener binder, here wrapped
                    // as an IBelvinoProductListener.
                    this.getProduct(data.readString(), IBelvinoProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProductBySku:
                    data.enforceInterface(DESCRIPTOR);
                    this.getProductBySku(data.readString(), IBelvinoProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProductByUpc:
                    data.enforceInterface(DESCRIPTOR);
                    this.getProductByUpc(data.readString(), IBelvinoProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProducts:
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArrayList returns null when the proxy wrote a null list, and an
                    // empty list when it wrote an empty one.
                    this.getProducts(data.createStringArrayList(), IBelvinoProductListListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProductsFromCloud:
                    data.enforceInterface(DESCRIPTOR);
                    this.getProductsFromCloud(data.createStringArrayList(), IBelvinoProductListListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getCategories:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the single id, then the id list, then the listener, matching the write
                    // order in the proxy's getCategories.
                    this.getCategories(data.readString(), data.createStringArrayList(), IBelvinoProductCategoriesListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_updateProduct: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read in the order the proxy writes them: its first string argument, then its
                    // second.
                    String productId = data.readString();
                    String businessId = data.readString();
                    this.updateProduct(productId, businessId, IBelvinoProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                }
                case TRANSACTION_getAllProducts:
                    data.enforceInterface(DESCRIPTOR);
                    this.getAllProducts(IBelvinoProductListListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                // Descriptor query from the Binder framework: the interface name goes into reply
                // and no service method runs.
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Codes not listed here go to Binder's default handling, which reports them as
                    // not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoProductService {
            /**
             * Binder of the remote Stub. Every call transacts on it, and asBinder hands it out.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void getCatalog(String catalogId, IBelvinoProductCatalogListener listener) throws RemoteException {
                // Parcel taken from the shared pool; the finally block returns it whether or not
                // transact throws.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(catalogId);
                    // A null listener is sent as a null binder instead of failing, and it arrives
                    // as null on the serving side.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flag 1 makes this one-way: transact returns without waiting for the serving
                    // side, so no reply parcel is obtained and getCatalog's outcome reaches the
                    // caller only through the listener.
                    this.mRemote.transact(TRANSACTION_getCatalog, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getRegisterCatalog(IBelvinoProductCatalogListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener is sent, so onTransact reads just one binder for this
                    // code.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getRegisterCatalog, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getRegisterCatalogWithProducts(IBelvinoProductCatalogWithProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getRegisterCatalogWithProducts, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getRegisterCatalogWithProductsFromCloud(IBelvinoProductCatalogWithProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getRegisterCatalogWithProductsFromCloud, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getRegisterCatalogFromCloud(IBelvinoProductCatalogListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getRegisterCatalogFromCloud, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getProduct(String productId, IBelvinoProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The string must precede the binder, because onTransact reads readString
                    // before readStrongBinder.
                    _data.writeString(productId);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getProduct, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getProductBySku(String sku, IBelvinoProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sku);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getProductBySku, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getProductByUpc(String upc, IBelvinoProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(upc);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getProductByUpc, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getProducts(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList accepts null and writes a marker that the serving side turns
                    // back into null.
                    _data.writeStringList(productIds);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getProducts, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getProductsFromCloud(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(productIds);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Identical parcel layout to getProducts; only the transaction code tells the
                    // two calls apart.
                    this.mRemote.transact(TRANSACTION_getProductsFromCloud, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getCategories(String categoryId, List<String> categoryIds, IBelvinoProductCategoriesListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(categoryId);
                    // The id comes first, then the list, then the listener; onTransact reads them
                    // in exactly this order.
                    _data.writeStringList(categoryIds);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_getCategories, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateProduct(String productId, String businessId, IBelvinoProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(productId);
                    _data.writeString(businessId);
                    // Null listener becomes a null binder, as in the other calls.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_updateProduct, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getAllProducts(IBelvinoProductListListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // One-way, with only the listener as argument, like getRegisterCatalog.
                    this.mRemote.transact(TRANSACTION_getAllProducts, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
