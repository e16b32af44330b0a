/*
 * Client-side stub that turns IPictureAdjustment calls into HIDL binder transactions on one remote
 * IHwBinder, held from construction. interfaceChain and interfaceDescriptor each build a request
 * parcel tagged with the IBase token, send it with a fixed transaction code, check the reply
 * status and then read the result. toString builds on interfaceDescriptor, and asInterface checks
 * interfaceChain before handing out a proxy. Equality and hashing follow the wrapped binder, and
 * errors from a round trip leave through sneakyThrow as unchecked throws.
 */
package vendor.lineage.livedisplay.V2_0;

import android.hidl.base.V1_0.DebugInfo;
import android.hidl.base.V1_0.IBase;
import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.NativeHandle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

public final class IPictureAdjustment$Proxy implements IPictureAdjustment {
    /**
     * Set once in the constructor and never null afterwards; every call, including the forwarded
     * IBase ones, goes through it.
     */
    private IHwBinder mRemote;

    public IPictureAdjustment$Proxy(IHwBinder binder) {
        // Rejecting null here keeps mRemote usable by later transact and hashCode calls.
        Objects.requireNonNull(binder);
        mRemote = binder;
    }

    public IHwBinder asBinder() {
        return mRemote;
    }

    public String toString() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return interfaceDescriptor() + "@Proxy";
        } catch (RemoteException e) {
            // Used when the descriptor round trip fails, so printing a proxy to an unreachable
            // service still gives a readable name.
            return "[class or subclass of vendor.lineage.livedisplay@2.0::IPictureAdjustment]@Proxy";
        }
    }

    public final boolean equals(Object obj) {
        return HidlSupport.interfacesEqual(this, obj);
    }

    public final int hashCode() {
        // Hashes the wrapped binder, so proxies built over the same binder share a hash code.
        return asBinder().hashCode();
    }

    public ArrayList interfaceChain() {
        try {
            HwParcel hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(256067662, hidl_request, hidl_reply, 0);
                // verifySuccess throws if the remote reported an error status, so nothing is read
                // from a failed reply.
                hidl_reply.verifySuccess();
                // The request's buffers are not needed once the reply has arrived.
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readStringVector();
            } finally {
                // Runs on every exit, after the string vector is read or after an exception, so
                // the reply parcel is always released.
                hidl_reply.release();
            }
        } catch (Throwable th) {
            // Remote and parcel errors escape unchanged, even though this method declares no
            // checked exceptions.
            throw sneakyThrow(th);
        }
    }

    public String interfaceDescriptor() {
        try {
            HwParcel hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(256136003, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                // Reads the single descriptor string that toString then suffixes with "@Proxy".
                return hidl_reply.readString();
            } finally {
                hidl_reply.release();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // The other IBase methods are handed on to the framework's IBase proxy over the same binder.
    public void debug(NativeHandle fd, ArrayList<String> options) throws RemoteException {
        new IBase.Proxy(mRemote).debug(fd, options);
    }

    public ArrayList<byte[]> getHashChain() throws RemoteException {
        return new IBase.Proxy(mRemote).getHashChain();
    }

    public void setHALInstrumentation() throws RemoteException {
        new IBase.Proxy(mRemote).setHALInstrumentation();
    }

    public boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) throws RemoteException {
        return new IBase.Proxy(mRemote).linkToDeath(recipient, cookie);
    }

    public void ping() throws RemoteException {
        new IBase.Proxy(mRemote).ping();
    }

    public DebugInfo getDebugInfo() throws RemoteException {
        return new IBase.Proxy(mRemote).getDebugInfo();
    }

    public void notifySyspropsChanged() throws RemoteException {
        new IBase.Proxy(mRemote).notifySyspropsChanged();
    }

    public boolean unlinkToDeath(IHwBinder.DeathRecipient recipient) throws RemoteException {
        return new IBase.Proxy(mRemote).unlinkToDeath(recipient);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
