/*
 * Declares the three auth calls: send a verification code, confirm one, and send a security
 * question. Each takes a request model and returns a Flow of Result wrapping the matching
 * response.
 */
package app.actions;

import com.valsaro.actions.domain.model.SecurityQuestionRequest;
import com.valsaro.actions.domain.model.SecurityQuestionResponse;
import com.valsaro.actions.domain.model.VerificationCodeRequest;
import com.valsaro.actions.domain.model.VerificationCodeResponse;
import com.valsaro.commonssdk.Result;

import kotlinx.coroutines.flow.Flow;

public interface AuthRepository {
  Flow<Result<VerificationCodeResponse>> sendVerificationCode(VerificationCodeRequest request);
  Flow<Result<ConfirmationCodeResponse>> confirmVerificationCode(ConfirmationCodeRequest request);
  Flow<Result<SecurityQuestionResponse>> sendSecurityQuestion(SecurityQuestionRequest request);
}
