package cn.cyroro.scanner.entity;

/** An entry of the VIP benefits list the backend sends. */
public class DescListEntity {
}
