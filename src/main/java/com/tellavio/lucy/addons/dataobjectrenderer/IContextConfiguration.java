/*
 * Implementations fill a Velocity context for a given object and m value.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.model.m;

import org.apache.velocity.context.Context;

public interface IContextConfiguration {

  void configureContext( Object object, Context context, m model );

}
