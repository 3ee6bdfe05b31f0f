package rm.com.clocks;

public final class R {
    public static final class attr {
        public static final int clockColor = 0x7f040091;
        public static final int frameWidth = 0x7f040108;
        public static final int hasFrame = 0x7f04010f;
        public static final int hours = 0x7f040118;
        public static final int indeterminateSpeed = 0x7f04012b;
        public static final int minutes = 0x7f0401c2;
        public static final int pointerWidth = 0x7f04021a;
        public static final int timeSetDuration = 0x7f04029d;
    }
    public static final class id {
        public static final int bold = 0x7f0a00a2;
        public static final int light = 0x7f0a028d;
        public static final int regular = 0x7f0a03f8;
        public static final int thin = 0x7f0a04b9;
    }
    public static final class styleable {
        public static final int[] ClockImageView = { 0x7f040091, 0x7f040108, 0x7f04010f, 0x7f040118, 0x7f04012b, 0x7f0401c2, 0x7f04021a, 0x7f04029d };
        public static final int ClockImageView_clockColor = 0;
        public static final int ClockImageView_frameWidth = 1;
        public static final int ClockImageView_hasFrame = 2;
        public static final int ClockImageView_hours = 3;
        public static final int ClockImageView_indeterminateSpeed = 4;
        public static final int ClockImageView_minutes = 5;
        public static final int ClockImageView_pointerWidth = 6;
        public static final int ClockImageView_timeSetDuration = 7;
    }
}
