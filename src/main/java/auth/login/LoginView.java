package auth.login;

/**
 * The screen a LoginViewModel drives. The sign-in SDK's form, NALActivity, is the only one:
 * bindNalView reaches its views through it.
 */
public interface LoginView {
}
