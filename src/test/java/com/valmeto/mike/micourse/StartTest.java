package com.valmeto.mike.micourse;

import com.valmeto.mike.micourse.account.login.activity.BootActivity;
import com.valmeto.mike.micourse.account.login.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTest {

    @Test
    public void firstRunOpensTheGuide() {
        start(BootActivity.class, null);
        SplashActivity splash = follow(SplashActivity.class);
        assertNotNull(splash);
    }

    @Test
    public void loginAsKeepsTheUser() {
        assertNotNull(loginAs("13800000001", "123456"));
    }
}
