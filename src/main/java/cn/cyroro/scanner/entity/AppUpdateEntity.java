package cn.cyroro.scanner.entity;

/** The backend's answer to the app version check. */
public class AppUpdateEntity {
}
