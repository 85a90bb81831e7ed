package flow;

import result.OperationResult;

/**
 * The result of one biometric (BAS) flow step as it travels down the flow (TokenResultMapper builds
 * it, ConditionalEmailTransform passes it on).
 */
public class FlowData extends OperationResult {
}
