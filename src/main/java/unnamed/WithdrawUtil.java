/*
 * Returns true while less than two minutes (120000 ms) have passed since the send time; a null
 * sendTime throws when it is unboxed.
 */
package unnamed;

public class WithdrawUtil {
	public static boolean canWithdraw(Long sendTime){
		Logger.logDebug("call isCanWithdraw(): sendTime = [%s], nowTime=%s", sendTime, System.currentTimeMillis());
		return System.currentTimeMillis() - sendTime < 2 * 60 * 1000;
	}
}
