/*
 * Declares the picture-adjustment HIDL interface and the static helpers that obtain it from a
 * binder. getService looks up a named instance through HwBinder and passes it to asInterface.
 * asInterface prefers a local implementation; otherwise it wraps the binder in a proxy and keeps
 * it only if the remote's interface chain lists this interface.
 */
package vendor.lineage.livedisplay.V2_0;

import android.hidl.base.V1_0.IBase;
import android.os.HwBinder;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IPictureAdjustment extends IBase {
    static IPictureAdjustment asInterface(IHwBinder binder) {
        if (binder == null) {
            return null;
        }
        IHwInterface iface = binder.queryLocalInterface("vendor.lineage.livedisplay@2.0::IPictureAdjustment");
        // A binder living in the same process returns its own object, so no proxy or transaction
        // is needed.
        if (iface != null && iface instanceof IPictureAdjustment) {
            return (IPictureAdjustment) iface;
        }
        IPictureAdjustment proxy = new IPictureAdjustment$Proxy(binder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A remote that implements a derived interface still lists this descriptor in its
            // chain, so it is accepted too.
            for (String descriptor : (ArrayList<String>) proxy.interfaceChain()) {
                if (descriptor.equals("vendor.lineage.livedisplay@2.0::IPictureAdjustment")) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
        }
        // Reached when the chain lacks this descriptor or the chain query failed with
        // RemoteException.
        return null;
    }

    static IPictureAdjustment getService(String serviceName, boolean retry) {
        try {
            return asInterface(HwBinder.getService("vendor.lineage.livedisplay@2.0::IPictureAdjustment", serviceName, retry));
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    static IPictureAdjustment getService(boolean retry) {
        return getService("default", retry);
    }

    ArrayList interfaceChain();

    // Rethrows any throwable without declaring it as a checked exception.
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
