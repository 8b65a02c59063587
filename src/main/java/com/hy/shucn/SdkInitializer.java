/*
 * Validates the context, then configures an InitBuilder with three flags and a user id stored at
 * index 0, and applies it.
 */
package com.hy.shucn;

import android.content.Context;

public class SdkInitializer {
	public void init(Context context, boolean androidIdFlag, boolean restrictMacEnabled,
					 boolean nullFilled, String userId) {
		ArgumentChecker.checkNotNull(context, "context must not be null.");

		// Only init stores the application context in ResourceLoader. initWithFlag skips this step
		// and passes flag4 to apply.
		ResourceLoader.setContext(context.getApplicationContext());

		new InitBuilder.Builder(context).setAndroidIdFlag(androidIdFlag).setRestrictMacEnabled(restrictMacEnabled)
			   .setNullFilled(nullFilled).setValue(0, userId).apply();
	}

	public boolean isRunning() {
		return SdkState.isRunning();
	}

	public void initWithFlag(Context context, boolean flag1, boolean flag2, boolean flag3, String userId, boolean flag4){
		ArgumentChecker.checkNotNull(context, "context must not be null.");

		new InitBuilder.Builder(context).setAndroidIdFlag(flag1).setRestrictMacEnabled(flag2).setNullFilled(flag3).setValue(0, userId).apply(flag4);
	}
}
