package com.custom.image_picker.image_picker_custom;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int normal_image_placeholder = 0x7f070081;
    }
}
