/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenter;

public interface ILog {
    void i(String info);

    void d(String info);

    void e(Throwable error);
}
