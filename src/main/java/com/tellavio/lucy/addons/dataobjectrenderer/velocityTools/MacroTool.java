package com.tellavio.lucy.addons.dataobjectrenderer.velocityTools;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.io.StringWriter;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.exception.VelocityException;

/**
 * Helper tool that finds and evaluates Velocity macro's based on the name of the object's data type.
 *
 * This tool allows macros to be named {@code render<dataModelName><dataTypeName>}
 *
 * <ul>
 *   <li>dataModelName: the name of the data model of the data type, with the {@code ://}, {@code /}, {@code :} and {@code .} characters replaced by {@code _}.
 *       <pre>e.g. www.example.com will become www_example_com</pre></li>
 *   <li>dataTypeName: the name of the data type to be resolved</li>
 * </ul>
 */
public final class MacroTool {

  private final String templateName;
  private final VelocityContext context;
  private final StringWriter writer;

  /**
   * The writer receives every macro's output, and the context gains a "macroArg1" entry that each
   * evaluation overwrites.
   */
  public MacroTool(String templateName, VelocityContext context, StringWriter writer) {
    this.templateName = templateName;
    this.context = context;
    this.writer = writer;
  }

  /**
   * Evaluates the data type based macro.
   *
   * @param property the property or null if the macro is to be resolved for the obj alone.
   * @param obj the object.
   */
  public void evaluateMacro(TLcdDataProperty property, Object obj) {
    TLcdDataType dataType = null;
    if (obj instanceof ILcdDataObject) {
      dataType = ((ILcdDataObject) obj).getDataType();
    } else if (property != null) {
      dataType = property.getType();
    } else {
      dataType = TLcdCoreDataTypes.OBJECT_TYPE;
    }

    boolean success = false;
    // Walks from the data type up through its super types and stops at the first macro that
    // succeeds. If none does, nothing is written.
    do {
      String dataModelName = dataType.getDataModel().getName();
      if (dataModelName == null) {
        dataModelName = "";
      }
      dataModelName = dataModelName.replace(".", "_");
      dataModelName = dataModelName.replace("://", "_");
      dataModelName = dataModelName.replace("/", "_");
      dataModelName = dataModelName.replace(":", "_");
      String macroName = "render" + dataModelName + dataType.getName();
      try {
        this.context.put("macroArg1", obj);
        success = Velocity.invokeVelocimacro(
          macroName, templateName, new String[]{"macroArg1"}, this.context, this.writer);

      } catch (VelocityException e) {
        // ignore ! This way we fall back to the super type macro
      }
      // A VelocityException from a missing or failing macro is swallowed, so the loop moves on to
      // the super type.
      dataType = dataType.getSuperType();
    } while (dataType != null && !success);
  }
}
