// Stand-in for the device's hwbinder parcel (native code on a device, empty under Robolectric): a
// Robolectric shadow of android.os.HwParcel that keeps what is written, in order, and reads it back.
package hwstub;

import android.os.HwParcel;
import android.os.RemoteException;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(HwParcel.class)
public class ShadowHwParcel {

  private final ArrayList<Object> values = new ArrayList<>();
  /**
   * Reads keep their own position and start at the first value written, so a parcel can be read
   * straight after writing. The native parcel shares one position for reads and writes.
   */
  private int read;

  @Implementation
  protected void writeInterfaceToken(String interfaceName) {
    values.add(interfaceName);
  }

  @Implementation
  protected void enforceInterface(String interfaceName) {
    if (!interfaceName.equals(next())) {
      throw new SecurityException("HwBinder invocation to an incorrect interface");
    }
  }

  @Implementation
  protected void writeString(String val) {
    values.add(val);
  }

  @Implementation
  protected String readString() {
    return (String) next();
  }

  @Implementation
  protected void writeStringVector(String[] val) {
    values.add(val.clone());
  }

  @Implementation
  protected String[] readStringVectorAsArray() {
    return (String[]) next();
  }

  @Implementation
  protected void writeStatus(int status) {
    values.add(status);
  }

  @Implementation
  protected void verifySuccess() throws RemoteException {
    int status = (Integer) next();
    if (status != HwParcel.STATUS_SUCCESS) {
      throw new RemoteException("HwBinder call failed with status " + status);
    }
  }

  /** A released parcel holds nothing: a later read fails. */
  @Implementation
  protected void release() {
    values.clear();
    read = 0;
  }

  private Object next() {
    return values.get(read++);
  }
}
