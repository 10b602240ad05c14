package in.aabhasjindal.otptextview;

/** Stand-in for OtpTextView's OTPListener (in.aabhasjindal.otptextview), not served by any registry. */
public interface OTPListener {

    void onInteractionListener();

    void onOTPComplete(String otp);
}
