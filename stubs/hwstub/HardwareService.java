// Stand-in for a vendor's hardware service on a device: a HwBinder that serves the interface chain
// it is made with. It answers the two IBase calls that the proxies make from that chain, and any
// other call with a failure status.
package hwstub;

import android.hidl.base.V1_0.IBase;
import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;

public class HardwareService extends HwBinder {

  /** status_t UNKNOWN_TRANSACTION (-EBADMSG). */
  static final int UNKNOWN_TRANSACTION = -74;

  private final ArrayList<String> chain;

  /** The chain runs from the served interface's descriptor down to IBase's. */
  public HardwareService(String... chain) {
    this.chain = new ArrayList<>(Arrays.asList(chain));
  }

  /** The service lives on the device's side: nothing is local to the caller. */
  @Override
  public IHwInterface queryLocalInterface(String descriptor) {
    return null;
  }

  /** It runs as long as the process does, so no death is ever reported. */
  @Override
  public boolean linkToDeath(DeathRecipient recipient, long cookie) {
    return true;
  }

  @Override
  public boolean unlinkToDeath(DeathRecipient recipient) {
    return true;
  }

  @Override
  public void onTransact(int code, HwParcel request, HwParcel reply, int flags)
      throws RemoteException {
    if (code == 256067662 /* interfaceChain */) {
      request.enforceInterface(IBase.kInterfaceName);
      reply.writeStatus(HwParcel.STATUS_SUCCESS);
      reply.writeStringVector(chain);
    } else if (code == 256136003 /* interfaceDescriptor */) {
      request.enforceInterface(IBase.kInterfaceName);
      reply.writeStatus(HwParcel.STATUS_SUCCESS);
      reply.writeString(chain.get(0));
    } else {
      // Every other call gets a failure status here, ping and getHashChain included, whereas a
      // generated HIDL service stub answers all of IBase's calls.
      reply.writeStatus(UNKNOWN_TRANSACTION);
    }
  }
}
