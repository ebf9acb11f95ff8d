/*
 * Fills the Velocity context, under fixed keys that templates read, with a time slice obtained
 * from the domain object plus fresh FormatTool, PropertyTool and AIXM5FormatUtil helpers.
 */
package com.luciad.aixmviewer.addon.dataobjectrenderer;

import com.luciad.format.aixm51.model.a.n;
import com.luciad.format.aixm51.model.a.r;
import com.luciad.model.m;
import com.tellavio.lucy.addons.dataobjectrenderer.IContextConfiguration;
import com.tellavio.lucy.addons.dataobjectrenderer.velocityTools.FormatTool;

import org.apache.velocity.context.Context;

class AIXM5ContextConfiguration implements IContextConfiguration {

  @Override
  public void configureContext(Object aDomainObject, Context aContext, m aModel) {
    // Stays null for any object that is not an r, so templates must cope with a null
    // AIXM5TimeSlice.
    n latestAIXM5TimeSlice = null;
    if (aDomainObject instanceof r) {
      r aixm5Feature = (r) aDomainObject;
      latestAIXM5TimeSlice = aixm5Feature.nH().a(aixm5Feature);
    }
    aContext.put("AIXM5TimeSlice", latestAIXM5TimeSlice);
    aContext.put("formatTool", new FormatTool());
    aContext.put("propertyTool", new PropertyTool());

    aContext.put("aixmFormatTool", new AIXM5FormatUtil());
  }
}
