/*
 * Base for tasks that start with a NoResult placeholder in BaseAuthTask.
 */
package app.ras.session

import com.valsaro.ras.sdk.NoResult

abstract class NoResultTask(runTimeData: AuthRunTimeData) : BaseAuthTask(NoResult() ,runTimeData)
