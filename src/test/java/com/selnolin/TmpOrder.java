package com.selnolin;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;
@RunWith(Suite.class)
@Suite.SuiteClasses({com.selnolin.fragment.MineFragmentTest.class, com.selnolin.fragment.HomeFragmentTest.class,
 com.selnolin.secondhand_house.RollPagerViewActivityTest.class, com.selnolin.secondhand_house.InformationActivityTest.class,
 com.selnolin.secondhand_house.MyYJJiLuActivityTest.class, com.selnolin.secondhand_house.MyTiXianActivityTest.class,
 com.selnolin.secondhand_house.MyShopActivityTest.class, com.selnolin.secondhand_house.XinFangSubScreensTest.class,
 com.selnolin.secondhand_house.AnJiaDaiActivityTest.class, com.selnolin.secondhand_house.DiTuZhaoFangActivityTest.class})
public class TmpOrder {}
