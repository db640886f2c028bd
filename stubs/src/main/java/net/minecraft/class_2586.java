package net.minecraft;

/** Stand-in for Minecraft's BlockEntity (class_2586), named only in signatures. */
public class class_2586 {
}
