/*
 * Pairs a fixed int code with an optional payload; the one-argument constructor leaves data null,
 * so receivers match the code before casting data, as ConverterEventReceiver does for code 8.
 */
package cn.cyroro.scanner.entity;

/**
 * An EventBus message: the code tells receivers what happened (16: the documents changed),
 * the data, where given, travels with it.
 */
public class EventMessage<T> {
    private final int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
