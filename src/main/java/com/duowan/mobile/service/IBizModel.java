package com.duowan.mobile.service;

/**
 * A business model run by YService: started and stopped with the service, told of login and
 * logout.
 */
public interface IBizModel {
    void start();

    void stop();

    void onLogin();

    void onLogout();
}
