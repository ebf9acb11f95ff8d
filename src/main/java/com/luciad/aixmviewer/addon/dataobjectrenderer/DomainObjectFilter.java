/*
 * Accepts only objects equal, by the candidate's equals, to one fixed domain object; a null
 * candidate throws NullPointerException.
 */
package com.luciad.aixmviewer.addon.dataobjectrenderer;

import com.luciad.util.G;

class DomainObjectFilter implements G {

  final com.luciad.lucy.util.a.a domainObject;

  DomainObjectFilter(com.luciad.lucy.util.a.a aDomainObject) {
    domainObject = aDomainObject;
  }

  @Override
  public boolean accept(Object aObject) {
    return aObject.equals(domainObject);
  }
}
