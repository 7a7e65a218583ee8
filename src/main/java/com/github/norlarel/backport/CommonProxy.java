package com.github.norlarel.backport;

/** Серверный/общий прокси — без клиент-кода (не упадёт на сервере). */
public class CommonProxy {
    /**
     * Empty on purpose, since the server has nothing to render. ClientProxy overrides this method
     * with the client-only registrations.
     */
    public void init() {
    }
}
