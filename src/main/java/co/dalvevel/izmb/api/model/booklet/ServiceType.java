/*
 * Enum of service kinds in which every constant overrides the abstract getName to return a Persian
 * display label. No numeric codes are attached.
 */
package co.dalvevel.izmb.api.model.booklet;

public enum ServiceType {
    TRANSFER {
        public String getName() {
            return "انتقال وجه عادی";
        }
    },
    BATCH_TRANSFER {
        public String getName() {
            return "انتقال وجه دسته\u200cای";
        }
    },
    AUTO_TRANSFER {
        public String getName() {
            return "انتقال وجه مستمر";
        }
    },
    ACH_TRANSFER {
        public String getName() {
            return "انتقال وجه بین بانکی پایا عادی";
        }
    },
    ACH_BATCH_TRANSFER {
        public String getName() {
            return "انتقال وجه بین بانکی پایا دسته\u200cای";
        }
    },
    ACH_AUTO_TRANSFER {
        public String getName() {
            return "انتقال وجه بین بانکی پایا مستمر";
        }
    },
    /**
     * This label is identical to TRANSFER's, and ACH_NORMAL_TRANSFER repeats ACH_TRANSFER's, so a
     * label alone cannot identify a unique constant.
     */
    NORMAL_TRANSFER {
        public String getName() {
            return "انتقال وجه عادی";
        }
    },
    ACH_NORMAL_TRANSFER {
        public String getName() {
            return "انتقال وجه بین بانکی پایا عادی";
        }
    },
    Other {
        public String getName() {
            return "سایر";
        }
    };

    public abstract String getName();
}
