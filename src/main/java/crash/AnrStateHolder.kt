/*
 * Reports ANR detection as enabled only when enabledFlag, device support and a delegated
 * availability value are all true.
 */
package crash

import com.instabug.crash.di.d_2
import com.instabug.crash.i_2
import device.DeviceSupport

internal class AnrStateHolder: AnrState {

    var enabledFlag: Boolean
        private set

    init {
        enabledFlag = true
    }

    private var isAnrAvailable: Boolean by d_2.d(
            i_2.a()
    )

    override fun isEnabled(): Boolean =
            enabledFlag
                    .and(DeviceSupport.isSupported())
                    .and(isAnrAvailable)

    /**
     * Writes only the delegated value; enabledFlag is assigned only in init.
     */
    override fun setEnabled(enabled: Boolean) {
        this.isAnrAvailable = enabled
    }
}
