// Stand-in for the framework's model reference.
package com.luciad.model;

public interface ILcdModelReference {
}
