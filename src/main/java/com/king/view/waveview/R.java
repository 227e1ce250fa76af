package com.king.view.waveview;

public final class R {
    public static final class attr {
        public static final int waveAmplitude = 2130969043;
        public static final int waveAutoAnim = 2130969044;
        public static final int waveColor = 2130969045;
        public static final int waveCount = 2130969046;
        public static final int waveDirection = 2130969047;
        public static final int waveInverted = 2130969048;
        public static final int waveMaxSpeed = 2130969049;
        public static final int waveMinSpeed = 2130969050;
        public static final int waveRefreshInterval = 2130969051;
        public static final int waveVertical = 2130969052;
    }

    public static final class id {
        public static final int LEFT_TO_RIGHT = 2131296263;
        public static final int RIGHT_TO_LEFT = 2131296265;
    }

    public static final class string {
        public static final int app_name = 2131689503;
    }

    public static final class styleable {
        public static final int WaveView_waveAmplitude = 0;
        public static final int[] WaveView = new int[]{2130969043, 2130969044, 2130969045, 2130969046, 2130969047,
                2130969048, 2130969049, 2130969050, 2130969051, 2130969052};
        public static final int WaveView_waveAutoAnim = 1;
        public static final int WaveView_waveColor = 2;
        public static final int WaveView_waveCount = 3;
        public static final int WaveView_waveDirection = 4;
        public static final int WaveView_waveInverted = 5;
        public static final int WaveView_waveMaxSpeed = 6;
        public static final int WaveView_waveMinSpeed = 7;
        public static final int WaveView_waveRefreshInterval = 8;
        public static final int WaveView_waveVertical = 9;
    }
}
