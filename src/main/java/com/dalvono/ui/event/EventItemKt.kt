package com.dalvono.ui.event
