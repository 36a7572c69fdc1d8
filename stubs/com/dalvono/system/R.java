package com.dalvono.system;
public final class R { public static final class id {
 public static final int constraintLayout = com.dalvono.R.id.constraintLayout, tvTitle = com.dalvono.R.id.tvTitle, btnGetStarted = com.dalvono.R.id.btnGetStarted,
 tvDescription = com.dalvono.R.id.tvDescription, btnNext = com.dalvono.R.id.btnNext, tabs = com.dalvono.R.id.tabs, tvSkip = com.dalvono.R.id.tvSkip, viewPager = com.dalvono.R.id.viewPager; } }
