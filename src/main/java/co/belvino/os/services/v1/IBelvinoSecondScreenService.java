/*
 * Carries calls to a second-screen service across a Binder boundary, declaring twenty-one void
 * operations and the wire format both ends use for them. A client gets an implementation from
 * Stub.asInterface. A same-process object is returned directly; otherwise a Proxy writes each
 * call's arguments into a Parcel, tagged with the interface descriptor and a per-method code, and
 * sends it one-way. On the receiving side, Stub.onTransact checks the descriptor, reads the
 * arguments back in exactly the order the Proxy wrote them and calls the concrete implementation.
 * No reply is ever sent for a method call, so any outcome must come back through the listener
 * binder passed with the call.
 */
package co.belvino.os.services.v1;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.ExchangeRate;
import co.belvino.api.model.Order;
import co.belvino.api.model.OrderItem;
import co.belvino.api.model.Transaction;
import co.belvino.os.model.SecondScreenLabels;

import java.util.List;

/**
 * Every operation returns void. Through the Proxy each call is one-way: it returns once Binder has
 * taken the transaction, and exceptions thrown by the remote implementation do not reach the
 * caller.
 */
public interface IBelvinoSecondScreenService extends IInterface {
    /**
     * On the wire this is a typed list of OrderItem, then the long, then the string. The receiver
     * binds the last two by position, so the different parameter names in Proxy.showItem have no
     * effect.
     */
    void showItem(List<OrderItem> items, long transactionId, String orderId) throws RemoteException;



    /**
     * A null transaction is sent as a zero marker and arrives as null. The tip result can only
     * come back through the listener, because the call itself is one-way.
     */
    void collectTip(Transaction transaction, IBelvinoSecondScreenTipEntryListener listener) throws RemoteException;

    /**
     * Only a listener binder travels with this call. Passing null sends a null binder, which
     * leaves the receiver no channel for returning the entered number.
     */
    void collectPhoneNumber(IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException;

    /**
     * The message string is written before the listener binder, and the receiver reads them in
     * that same order.
     */
    void collectEmailAddress(String message, IBelvinoSecondScreenEmailEntryListener listener) throws RemoteException;

    /**
     * Uses the same wire layout as collectEmailAddress, a string followed by a listener binder,
     * but under code 5 and with a text-entry listener.
     */
    void collectTextEntry(String message, IBelvinoSecondScreenTextEntryListener listener) throws RemoteException;

    /**
     * Uses the same wire layout as collectPhoneNumber, a lone listener binder, but sent under code
     * 6 with a code-scan listener.
     */
    void scanCode(IBelvinoSecondScreenCodeScanListener listener) throws RemoteException;

    /**
     * The Bitmap is flattened into the same Parcel as the greeting. A large image therefore
     * enlarges the transaction, and Binder's transaction buffer limits how large that can be.
     */
    void displayWelcome (String greeting, Bitmap image, IBelvinoSecondScreenCheckInListener listener) throws RemoteException;

    /**
     * The long and string are written apart from the Order, so the receiver still gets both when
     * the Order is null.
     */
    void showOrder(Order order, long orderId, String label) throws RemoteException;

    /**
     * Each of the two SecondScreenLabels objects has its own presence marker, so either one can be
     * null independently of the other.
     */
    void captureEmailAddress(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenEmailEntryListener listener) throws RemoteException;

    /**
     * Same layout as captureEmailAddress without the leading message string, so the first thing
     * the receiver reads is the labels marker.
     */
    void capturePhoneNumber(SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException;

    /**
     * Carries one nullable labels object followed by the listener binder.
     */
    void captureCode(SecondScreenLabels labels, IBelvinoSecondScreenCodeScanListener listener) throws RemoteException;

    /**
     * Uses the same layout as collectTip under code 12. The receiver decodes the binder as a
     * tip-capture listener rather than a tip-entry listener.
     */
    void captureTip (Transaction transaction, IBelvinoSecondScreenTipCaptureListener listener) throws RemoteException;

    /**
     * The three ints travel as raw values in the order min, max, default, and this layer applies
     * no range checks. For example, 1, 5, 3 is written as three ints and read back in that same
     * order.
     */
    void collectRating (int minRating, int maxRating, int defaultValue, String label, Bitmap leftImage, Bitmap rightImage, IBelvinoSecondScreenRatingEntryListener listener) throws RemoteException;

    /**
     * Its field order matches captureEmailAddress (message, two nullable labels, listener), but it
     * is sent under code 14 with a phone listener.
     */
    void capturePhone(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException;

    /**
     * One of five calls with no listener, alongside showItem, showOrder and the two ID-check
     * calls. With neither a listener nor a reply, the caller cannot learn whether the message was
     * shown.
     */
    void displayMessage(String message, Bitmap image) throws RemoteException;

    /**
     * Each bitmap has its own presence marker, so a missing primary image does not shift the
     * secondary one. With the primary null and the secondary set, the receiver reads 0, then 1,
     * then the secondary's data.
     */
    void showCheckIn(String greeting, Bitmap image, Bitmap secondaryImage, IBelvinoSecondScreenCheckInListener listener) throws RemoteException;

    /**
     * Extends capturePhone's layout with a nullable Bundle, written after the hint labels and
     * before the listener.
     */
    void capturePhoneWithOptions(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, Bundle extras, IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException;

    /**
     * The wire order is three longs, a string, the boolean sent as an int, another long, then the
     * listener. The Proxy names the second long cashbackAmount, but the receiver binds it by
     * position to this second parameter.
     */
    void captureCashback(long originalAmount, long tip, long amount, String cashbackOption, boolean includePartner, long timeout, IBelvinoSecondScreenCashbackEntryListener listener) throws RemoteException;

    /**
     * The ExchangeRate goes first behind a presence marker, followed by the hostApp string and
     * then the listener.
     */
    void captureDccChoice(ExchangeRate exchangeRate, String hostApp, IBelvinoSecondScreenDynamicCurrConversionListener listener) throws RemoteException;

    /**
     * Sends only a nullable Bundle; nothing in this layer interprets its keys.
     */
    void showIdCheckStatus(Bundle idCheckStatus) throws RemoteException;


    /**
     * Has the same layout as showIdCheckStatus; the receiver tells the two apart only by
     * transaction code 21.
     */
    void showDefaultIdCheckScreen(Bundle idCheckStatus) throws RemoteException;

    /**
     * Server-side base class: subclasses implement the interface methods, and incoming
     * transactions reach onTransact, which decodes them and calls those methods.
     */
    public static abstract class Stub extends Binder implements IBelvinoSecondScreenService {
        /**
         * Written first in every Parcel, checked by enforceInterface and used as the key for
         * queryLocalInterface. Both ends must use the identical string, or every call is rejected.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoSecondScreenService";

        /**
         * These codes are the wire contract with the peer process. If a Proxy and a Stub are built
         * with different numbers, a call is dispatched to the wrong method and decoded with the
         * wrong layout. Existing values must keep their numbers, and new methods need fresh codes.
         * The codes start at 1, which is the value of IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_showItem = 1;
        static final int TRANSACTION_collectTip = 2;
        static final int TRANSACTION_collectPhoneNumber = 3;
        static final int TRANSACTION_collectEmailAddress = 4;
        static final int TRANSACTION_collectTextEntry = 5;
        static final int TRANSACTION_scanCode = 6;
        static final int TRANSACTION_displayWelcome = 7;
        static final int TRANSACTION_showOrder = 8;
        static final int TRANSACTION_captureEmailAddress = 9;
        static final int TRANSACTION_capturePhoneNumber = 10;
        static final int TRANSACTION_captureCode = 11;
        static final int TRANSACTION_captureTip = 12;
        static final int TRANSACTION_collectRating = 13;
        static final int TRANSACTION_capturePhone = 14;
        static final int TRANSACTION_displayMessage = 15;
        static final int TRANSACTION_showCheckIn = 16;
        static final int TRANSACTION_capturePhoneWithOptions = 17;
        static final int TRANSACTION_captureCashback = 18;
        static final int TRANSACTION_captureDccChoice = 19;
        static final int TRANSACTION_showIdCheckStatus = 20;
        static final int TRANSACTION_showDefaultIdCheckScreen = 21;

        /**
         * Registering this object under DESCRIPTOR makes queryLocalInterface return it. That is
         * what lets asInterface hand same-process callers the object itself instead of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoSecondScreenService
         * interface, generating a proxy if needed.
         */
        public static IBelvinoSecondScreenService asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result
            // before using it.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the attached object only for a binder in this process
            // that was registered under the same descriptor; for a remote binder it returns null.
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check rejects a local object registered under this descriptor that
            // does not implement this interface. Such an object falls through to a Proxy.
            if (((iin != null) && (iin instanceof IBelvinoSecondScreenService))) {
                return ((IBelvinoSecondScreenService) iin);
            }
            // Otherwise calls must cross processes, so a Proxy wraps the raw binder. Each call to
            // asInterface creates a new Proxy, so callers who want a single instance should keep
            // the result.
            return new Proxy(obj);
        }

        /**
         * Lets the stub itself be passed anywhere an IBinder is expected.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs for each incoming transaction, with the code selecting the case. Each case must
         * read fields in exactly the order and types the matching Proxy method wrote them. A
         * Parcel carries no field names, so one mismatch misreads every field after it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the descriptor query by writing DESCRIPTOR into the reply. This is the
                // only case that writes any reply data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_showItem: {
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // SecurityException if it does not match DESCRIPTOR. A Parcel built for
                    // another interface is therefore refused before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    List<OrderItem> _arg0;
                    // createTypedArrayList rebuilds the list with OrderItem.CREATOR. A null list
                    // written by writeTypedList comes back as null rather than as an empty list.
                    _arg0 = data.createTypedArrayList(OrderItem.CREATOR);
                    long _arg1;
                    _arg1 = data.readLong();
                    String _arg2;
                    _arg2 = data.readString();
                    // The implementation runs on this thread, but the caller is not waiting for
                    // it, because the Proxy sent the call one-way.
                    this.showItem(_arg0, _arg1, _arg2);
                    // Returning true marks the code as handled; no reply data is written.
                    return true;
                }
                case TRANSACTION_collectTip: {
                    data.enforceInterface(DESCRIPTOR);
                    Transaction _arg0;
                    // The presence marker written by the Proxy decides the branch. With 1, a
                    // Transaction follows; with 0, null was sent and no body follows, so the next
                    // read is the listener binder. Any nonzero value counts as present.
                    if ((0 != data.readInt())) {
                        _arg0 = Transaction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    IBelvinoSecondScreenTipEntryListener _arg1;
                    // readStrongBinder yields the listener binder the caller sent, or null if it
                    // sent none. The listener's Stub.asInterface converts it to the listener type.
                    _arg1 = IBelvinoSecondScreenTipEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectTip(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_collectPhoneNumber: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoSecondScreenPhoneEntryListener _arg0;
                    // The listener binder is the only field in this Parcel, so it is read straight
                    // after the token.
                    _arg0 = IBelvinoSecondScreenPhoneEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectPhoneNumber(_arg0);
                    return true;
                }
                case TRANSACTION_collectEmailAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // Read before the binder because the Proxy writes the message first.
                    _arg0 = data.readString();
                    IBelvinoSecondScreenEmailEntryListener _arg1;
                    _arg1 = IBelvinoSecondScreenEmailEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectEmailAddress(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_collectTextEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    IBelvinoSecondScreenTextEntryListener _arg1;
                    _arg1 = IBelvinoSecondScreenTextEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectTextEntry(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_scanCode: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoSecondScreenCodeScanListener _arg0;
                    _arg0 = IBelvinoSecondScreenCodeScanListener.Stub.asInterface(data.readStrongBinder());
                    this.scanCode(_arg0);
                    return true;
                }
                case TRANSACTION_displayWelcome: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    Bitmap _arg1;
                    if ((0 != data.readInt())) {
                        // Bitmap.CREATOR rebuilds the image from the Parcel. A 0 marker means no
                        // image was sent, and the implementation receives null.
                        _arg1 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    IBelvinoSecondScreenCheckInListener _arg2;
                    _arg2 = IBelvinoSecondScreenCheckInListener.Stub.asInterface(data.readStrongBinder());
                    this.displayWelcome(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_showOrder: {
                    data.enforceInterface(DESCRIPTOR);
                    Order _arg0;
                    if ((0 != data.readInt())) {
                        // The Order is rebuilt only when the marker is nonzero. The long and
                        // string after it are present in every case, because the Proxy writes them
                        // unconditionally.
                        _arg0 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    long _arg1;
                    _arg1 = data.readLong();
                    String _arg2;
                    _arg2 = data.readString();
                    this.showOrder(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_captureEmailAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    SecondScreenLabels _arg1;
                    // Worked trace with labels null and hintLabels set: the Parcel holds the
                    // token, message, 0, 1, the hint labels' data, then the binder. This read sees
                    // 0 and leaves _arg1 null; the next read sees 1 and builds _arg2.
                    if ((0 != data.readInt())) {
                        _arg1 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    SecondScreenLabels _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    IBelvinoSecondScreenEmailEntryListener _arg3;
                    _arg3 = IBelvinoSecondScreenEmailEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.captureEmailAddress(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case TRANSACTION_capturePhoneNumber: {
                    data.enforceInterface(DESCRIPTOR);
                    SecondScreenLabels _arg0;
                    // With no leading string, the first int read after the token is the labels
                    // marker.
                    if ((0 != data.readInt())) {
                        _arg0 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    SecondScreenLabels _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    IBelvinoSecondScreenPhoneEntryListener _arg2;
                    _arg2 = IBelvinoSecondScreenPhoneEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.capturePhoneNumber(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_captureCode: {
                    data.enforceInterface(DESCRIPTOR);
                    SecondScreenLabels _arg0;
                    // One labels marker and its optional body come before the listener binder.
                    if ((0 != data.readInt())) {
                        _arg0 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    IBelvinoSecondScreenCodeScanListener _arg1;
                    _arg1 = IBelvinoSecondScreenCodeScanListener.Stub.asInterface(data.readStrongBinder());
                    this.captureCode(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_captureTip: {
                    data.enforceInterface(DESCRIPTOR);
                    Transaction _arg0;
                    // Decoding matches collectTip; only the code and the listener type differ.
                    if ((0 != data.readInt())) {
                        _arg0 = Transaction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    IBelvinoSecondScreenTipCaptureListener _arg1;
                    _arg1 = IBelvinoSecondScreenTipCaptureListener.Stub.asInterface(data.readStrongBinder());
                    this.captureTip(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_collectRating: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Read in the order min, max, default, matching Proxy.collectRating. All three
                    // are ints, so swapping any two reads would silently exchange their values.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    Bitmap _arg4;
                    // The left and right images each have their own marker, so either one may be
                    // absent without shifting the other.
                    if ((0 != data.readInt())) {
                        _arg4 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    Bitmap _arg5;
                    if ((0 != data.readInt())) {
                        _arg5 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    IBelvinoSecondScreenRatingEntryListener _arg6;
                    _arg6 = IBelvinoSecondScreenRatingEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectRating(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    return true;
                }
                case TRANSACTION_capturePhone: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    SecondScreenLabels _arg1;
                    if ((0 != data.readInt())) {
                        // Same two-marker sequence as captureEmailAddress, which is why the two
                        // methods share a layout.
                        _arg1 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    SecondScreenLabels _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    IBelvinoSecondScreenPhoneEntryListener _arg3;
                    _arg3 = IBelvinoSecondScreenPhoneEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.capturePhone(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case TRANSACTION_displayMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    Bitmap _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.displayMessage(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_showCheckIn: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    Bitmap _arg1;
                    // The primary image's marker comes first, then the secondary's, mirroring
                    // Proxy.showCheckIn.
                    if ((0 != data.readInt())) {
                        _arg1 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    Bitmap _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    IBelvinoSecondScreenCheckInListener _arg3;
                    _arg3 = IBelvinoSecondScreenCheckInListener.Stub.asInterface(data.readStrongBinder());
                    this.showCheckIn(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case TRANSACTION_capturePhoneWithOptions: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    SecondScreenLabels _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    SecondScreenLabels _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = SecondScreenLabels.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    Bundle _arg3;
                    // The extras Bundle sits between the hint labels and the listener, and
                    // Bundle.CREATOR rebuilds it.
                    if ((0 != data.readInt())) {
                        _arg3 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    IBelvinoSecondScreenPhoneEntryListener _arg4;
                    _arg4 = IBelvinoSecondScreenPhoneEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.capturePhoneWithOptions(_arg0, _arg1, _arg2, _arg3, _arg4);
                    return true;
                }
                case TRANSACTION_captureCashback: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    // The three longs are read in the Proxy's order: originalAmount, then the
                    // value the Proxy calls cashbackAmount, then amount.
                    _arg0 = data.readLong();
                    long _arg1;
                    _arg1 = data.readLong();
                    long _arg2;
                    _arg2 = data.readLong();
                    String _arg3;
                    _arg3 = data.readString();
                    boolean _arg4;
                    // The flag travels as an int. The Proxy writes 1 or 0, and any nonzero value
                    // reads as true.
                    _arg4 = (0 != data.readInt());
                    long _arg5;
                    // The timeout long follows the flag and comes before the listener binder.
                    _arg5 = data.readLong();
                    IBelvinoSecondScreenCashbackEntryListener _arg6;
                    _arg6 = IBelvinoSecondScreenCashbackEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.captureCashback(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    return true;
                }
                case TRANSACTION_captureDccChoice: {
                    data.enforceInterface(DESCRIPTOR);
                    ExchangeRate _arg0;
                    if ((0 != data.readInt())) {
                        // The ExchangeRate is read first, behind its marker, followed by the
                        // hostApp string.
                        _arg0 = ExchangeRate.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    IBelvinoSecondScreenDynamicCurrConversionListener _arg2;
                    _arg2 = IBelvinoSecondScreenDynamicCurrConversionListener.Stub.asInterface(data.readStrongBinder());
                    this.captureDccChoice(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_showIdCheckStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // A 0 marker yields a null Bundle, so the implementation must accept null
                    // status.
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.showIdCheckStatus(_arg0);
                    return true;
                }
                case TRANSACTION_showDefaultIdCheckScreen: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.showDefaultIdCheckScreen(_arg0);
                    return true;
                }
            }
            // Codes not listed here, including any a newer peer might send, go to Binder's default
            // handling. That handling serves the framework's reserved codes and reports other
            // codes as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation used when the service lives in another process. Each method
         * writes the descriptor and then its arguments into a fresh Parcel and sends it with
         * FLAG_ONEWAY.
         */
        private static class Proxy implements IBelvinoSecondScreenService {
            /**
             * The remote service binder. Every call transacts on it, and asBinder returns it so
             * the proxy can be passed on as the service binder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same token every method writes first. It is not part of the interface,
             * so callers holding only the interface type cannot reach it.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void showItem(List<OrderItem> items, long orderId, String label) throws RemoteException {
                // Parcel.obtain takes a pooled Parcel. The finally block returns it with recycle
                // even when transact throws, and the Parcel must not be used after that.
                Parcel _data = Parcel.obtain();

                try {
                    // Must be the first write, because the receiver's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedList flattens each OrderItem in list order and encodes a null list
                    // so that the receiver gets null back.
                    _data.writeTypedList(items);
                    _data.writeLong(orderId);
                    _data.writeString(label);

                    // FLAG_ONEWAY makes transact return without waiting for the receiver, which is
                    // why no reply Parcel is passed. A RemoteException can still occur if the
                    // remote binder has died.
                    mRemote.transact(Stub.TRANSACTION_showItem, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void collectTip(Transaction transaction, IBelvinoSecondScreenTipEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null Transaction is encoded as marker 0 with no body. Otherwise marker 1
                    // precedes writeToParcel, matching the read branch in onTransact.
                    if ((transaction != null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The listener is written as a strong binder so the receiver can call back
                    // into this process; null is written when no listener is given.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_collectTip, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void collectPhoneNumber(IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_collectPhoneNumber, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void collectEmailAddress(String message, IBelvinoSecondScreenEmailEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_collectEmailAddress, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void collectTextEntry(String message, IBelvinoSecondScreenTextEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_collectTextEntry, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void scanCode(IBelvinoSecondScreenCodeScanListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_scanCode, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void displayWelcome(String greeting, Bitmap image, IBelvinoSecondScreenCheckInListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(greeting);
                    // The image marker comes after the greeting and before the listener, the order
                    // onTransact expects.
                    if ((image != null)) {
                        _data.writeInt(1);
                        image.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_displayWelcome, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void showOrder(Order order, long orderId, String label) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((order != null)) {
                        _data.writeInt(1);
                        // Flag 0 is passed to writeToParcel, the same as for every other object
                        // written in this class.
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeLong(orderId);
                    _data.writeString(label);

                    mRemote.transact(Stub.TRANSACTION_showOrder, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void captureEmailAddress(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenEmailEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    // Both label objects get independent markers, so passing only hintLabels
                    // writes 0 and then 1 followed by its data.
                    if ((labels != null)) {
                        _data.writeInt(1);
                        labels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((hintLabels != null)) {
                        _data.writeInt(1);
                        hintLabels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_captureEmailAddress, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void capturePhoneNumber(SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((labels != null)) {
                        _data.writeInt(1);
                        labels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((hintLabels != null)) {
                        _data.writeInt(1);
                        hintLabels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_capturePhoneNumber, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void captureCode(SecondScreenLabels labels, IBelvinoSecondScreenCodeScanListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((labels != null)) {
                        _data.writeInt(1);
                        labels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_captureCode, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void captureTip(Transaction transaction, IBelvinoSecondScreenTipCaptureListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((transaction != null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_captureTip, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void collectRating(int minRating, int maxRating, int defaultValue, String label, Bitmap leftImage, Bitmap rightImage, IBelvinoSecondScreenRatingEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The ints are written in the same order onTransact reads them: min, max,
                    // default.
                    _data.writeInt(minRating);
                    _data.writeInt(maxRating);
                    _data.writeInt(defaultValue);
                    _data.writeString(label);
                    if ((leftImage != null)) {
                        _data.writeInt(1);
                        leftImage.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((rightImage != null)) {
                        _data.writeInt(1);
                        rightImage.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_collectRating, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void capturePhone(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    if ((labels != null)) {
                        _data.writeInt(1);
                        labels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((hintLabels != null)) {
                        _data.writeInt(1);
                        hintLabels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_capturePhone, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void displayMessage(String message, Bitmap image) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    if ((image != null)) {
                        _data.writeInt(1);
                        image.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Only the message and the optional image are sent, so the receiver has no
                    // binder to report back through.
                    mRemote.transact(Stub.TRANSACTION_displayMessage, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void showCheckIn(String greeting, Bitmap image, Bitmap secondaryImage, IBelvinoSecondScreenCheckInListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(greeting);
                    if ((image != null)) {
                        _data.writeInt(1);
                        image.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((secondaryImage != null)) {
                        _data.writeInt(1);
                        secondaryImage.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_showCheckIn, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void capturePhoneWithOptions(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, Bundle extras, IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    if ((labels != null)) {
                        _data.writeInt(1);
                        labels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((hintLabels != null)) {
                        _data.writeInt(1);
                        hintLabels.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The extras are written after both label objects; moving this block would
                    // desynchronize onTransact's reads.
                    if ((extras != null)) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_capturePhoneWithOptions, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureCashback(long originalAmount, long cashbackAmount, long amount, String cashbackOption, boolean includePartner, long timeout, IBelvinoSecondScreenCashbackEntryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(originalAmount);
                    _data.writeLong(cashbackAmount);
                    _data.writeLong(amount);
                    _data.writeString(cashbackOption);
                    // The boolean is written as 1 or 0, and the receiver treats any nonzero value
                    // as true.
                    _data.writeInt(((includePartner) ? (1) : (0)));
                    // The timeout goes after the flag and before the listener, matching the
                    // receiver's read order.
                    _data.writeLong(timeout);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_captureCashback, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureDccChoice(ExchangeRate exchangeRate, String hostApp, IBelvinoSecondScreenDynamicCurrConversionListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The ExchangeRate marker and body come before the hostApp string, as
                    // onTransact reads them.
                    if ((exchangeRate != null)) {
                        _data.writeInt(1);
                        exchangeRate.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(hostApp);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));

                    mRemote.transact(Stub.TRANSACTION_captureDccChoice, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void showIdCheckStatus(Bundle idCheckStatus) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null Bundle becomes marker 0, and the receiver passes null to its
                    // implementation.
                    if (idCheckStatus != null) {
                        _data.writeInt(1);
                        idCheckStatus.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_showIdCheckStatus, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void showDefaultIdCheckScreen(Bundle idCheckStatus) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (idCheckStatus != null) {
                        _data.writeInt(1);
                        idCheckStatus.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sent one-way like every other call; the only difference from
                    // showIdCheckStatus is the transaction code.
                    mRemote.transact(Stub.TRANSACTION_showDefaultIdCheckScreen, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

    }
}
