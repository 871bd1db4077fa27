/*
 * An empty public class with no fields, methods or constructor of its own.
 */
package com.fenvarix.artistexsalon;

public class DataBindingTriggerClass{ }
