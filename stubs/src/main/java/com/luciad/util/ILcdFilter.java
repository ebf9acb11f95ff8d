// Stand-in for the framework's filter (clear name).
package com.luciad.util;

public interface ILcdFilter extends G {
}
