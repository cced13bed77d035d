// Stand-in for the GeeTest OneLogin SDK (sign-in service, not available here): auth screen settings; only the
// privacy check box's initial state and the "not ticked" toast text are kept, other settings are ignored.
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {
    private boolean privacyChecked;
    private String privacyUnCheckedToastText;

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public String getPrivacyUnCheckedToastText() {
        return privacyUnCheckedToastText;
    }

    public static class Builder {
        private final OneLoginThemeConfig config = new OneLoginThemeConfig();

        /**
         * The SDK lays out its auth screen from these arguments; in this stub the call only
         * returns the builder.
         */
        public Builder setAuthNavTextView(String text, int color, int size, boolean bold, String webNavText, int webNavColor, int webNavSize) {
            return this;
        }

        public Builder setLogoImgView(String imgPath, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnLoadingView(String imgPath, int width, int height, int offsetRightX, int offsetY) {
            return this;
        }

        public Builder setPrivacyClauseTextStrings(String text1, String clause1, String url1, String text2, String clause2, String url2, String text3, String clause3) {
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean checked, int width, int height, int offsetX, int offsetY) {
            config.privacyChecked = checked;
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String text) {
            config.privacyUnCheckedToastText = text;
            return this;
        }

        public OneLoginThemeConfig build() {
            return config;
        }
    }
}
