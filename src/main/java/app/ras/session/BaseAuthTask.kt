/*
 * Base RemTask for auth tasks, giving subclasses the shared runTimeData.
 */
package app.ras.session

import com.valsaro.ras.sdk.NoResult
import com.valsaro.remreporting.RemTask

abstract class BaseAuthTask(rasResult: NoResult, protected val runTimeData: AuthRunTimeData) :
    RemTask()
