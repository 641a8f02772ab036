package io.refiner;

public final class R {
    private R() {
    }

    public static final class id {
        public static int root = 2131363045;
        public static int web_view = 2131363475;

        private id() {
        }
    }


    public static final class layout {
        public static int activity_survey_refiner = 2131558442;
        public static int fragment_survey_refiner = 2131558558;

        private layout() {
        }
    }


    public static final class style {
        public static int Theme_Refiner_Transparent = 2132083428;

        private style() {
        }
    }


}
