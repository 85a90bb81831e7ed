package com.valsaro.commonssdk

/**
 * Where an [Operation] stands in its [Processor]: queued, running, done or crashed.
 */
enum class RunState {
    Undefined,
    InQueue,
    Running,
    Finished,
    Crashed
}
